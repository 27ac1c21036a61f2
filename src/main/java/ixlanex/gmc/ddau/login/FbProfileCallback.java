/*
 * Turns the Graph "me" response into a new UserInfoDTO on the LoginActivity reached through the
 * FbLoginCallback. It then starts the Facebook user registration.
 */
package ixlanex.gmc.ddau.login;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import ixlanex.gmc.dto.UserInfoDTO;

import org.json.JSONException;
import org.json.JSONObject;

final class FbProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FbLoginCallback callback;

    FbProfileCallback(FbLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        Log.v("LoginActivity", response.toString());
        // The new DTO replaces any earlier userInfo before parsing starts, so a failed parse
        // leaves a partly filled object rather than the old one.
        this.callback.activity.userInfo = new UserInfoDTO();
        try {
            // getString throws JSONException when a key is missing; the remaining setters are then
            // skipped, but the token reset and registration below still run.
            this.callback.activity.userInfo.setName(jsonObject.getString("name"));
            this.callback.activity.userInfo.setFirstName(jsonObject.getString("first_name"));
            this.callback.activity.userInfo.setLastName(jsonObject.getString("last_name"));

            // Fields the Graph request does not supply are filled with empty strings, a null
            // birthday, or -1 for the id and marital status.
            this.callback.activity.userInfo.setAddress("");
            this.callback.activity.userInfo.setBirthday(null);
            this.callback.activity.userInfo.setCity("");
            this.callback.activity.userInfo.setContact("");
            this.callback.activity.userInfo.setDescription("");
            this.callback.activity.userInfo.setHobby("");
            this.callback.activity.userInfo.setID(-1);
            this.callback.activity.userInfo.setMaritalStatus(-1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The activity's accessToken is set to an empty string just before registration starts.
        this.callback.activity.accessToken = "";
        LoginActivity.registerFacebookUser(this.callback.activity);
    }
}
