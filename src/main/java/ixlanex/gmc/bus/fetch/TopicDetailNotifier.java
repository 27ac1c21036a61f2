/*
 * Runnable that hands the loader's current result to its callback, or does nothing when callback
 * is null.
 */
package ixlanex.gmc.bus.fetch;

final class TopicDetailNotifier implements Runnable {

	final TopicLoader owner;

	TopicDetailNotifier(TopicLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onTopicLoaded(owner.result);
		}
	}

}
