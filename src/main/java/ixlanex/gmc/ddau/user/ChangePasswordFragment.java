/*
 * Holds the current, new and confirm password fields of a change-password form and gives the
 * hosting screen their text. onCreateView inflates the layout and looks up the three fields, so
 * every getter and check works only after the view has been created; before that the field
 * references are null.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ixlanex.gmc.ddau.R;

public final class ChangePasswordFragment extends Fragment {
    private EditText confirmPasswordInput;

    private EditText currentPasswordInput;

    private EditText newPasswordInput;

    /**
     * Compares new and confirm text exactly, so two empty fields count as a match; callers need
     * hasPasswordInput to tell that case apart.
     */
    public final boolean passwordsMatch() {
        return this.newPasswordInput.getText().toString().equals(this.confirmPasswordInput.getText().toString());
    }

    /**
     * True when either new or confirm is non-empty; the current-password field is not checked.
     */
    public final boolean hasPasswordInput() {
        return (!this.newPasswordInput.getText().toString().equals("") || !this.confirmPasswordInput.getText().toString().equals(""));
    }

    public final String getNewPassword() {
        return this.newPasswordInput.getText().toString();
    }

    public final String getCurrentPassword() {
        return this.currentPasswordInput.getText().toString();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_detail_edit_change_password_fragment, container, false);
        this.currentPasswordInput = (EditText) view.findViewById(R.id.et_pass_cur);
        this.newPasswordInput = (EditText) view.findViewById(R.id.et_pass_new);
        this.confirmPasswordInput = (EditText) view.findViewById(R.id.et_pass_confirm);
        return view;
    }
}
