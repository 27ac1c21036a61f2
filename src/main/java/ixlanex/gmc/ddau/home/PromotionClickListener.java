/*
 * Forwards a tap on its view to MoreFragment.openPromotion, which starts the promotion screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class PromotionClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openPromotion();
	}

	PromotionClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
