/*
 * Feedback screen with editable recipient, subject and message fields. Tapping send builds an
 * ACTION_SEND email intent from the three fields and opens an app chooser. Tapping back returns to
 * the previous screen. onCreate binds the fields that onClick later reads, so clicks depend on it
 * having run.
 */
package ixlanex.gmc.ddau;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FeedbackActivity extends TrackedActivity implements android.view.View.OnClickListener {

    private LinearLayout backLayout;
    private TextView sendView;
    private EditText emailField;
    private EditText subjectField;
    private EditText messageField;
    
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
        case R.id.ll_f_back:
            onBackPressed();    // back to prev screen
            break;
        case R.id.tv_f_send:
            // send (open email client)
            String emailTo = emailField.getText().toString();
            // Fields are read at tap time, so any edit to the prefilled recipient is what gets
            // sent.
            String subject = subjectField.getText().toString();
            String message = messageField.getText().toString();           
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of addresses; here it holds just the one typed address.
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The rfc822 type limits the chooser to apps that handle email messages.
            sendIntent.setType("message/rfc822");
            try {
                startActivity(Intent.createChooser(sendIntent, "Choose an Email client :"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "No email client installed.", Toast.LENGTH_LONG).show();  
            } 
            break;

        default:
            break;
        }      

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);

        backLayout = (LinearLayout)findViewById(R.id.ll_f_back);
        sendView = (TextView)findViewById(R.id.tv_f_send);
        emailField = (EditText)findViewById(R.id.editTextTo);
        subjectField = (EditText)findViewById(R.id.editTextSubject);
        messageField = (EditText)findViewById(R.id.editTextMessage);
        backLayout.setOnClickListener(this);
        // Only the back and send views get this listener, so onClick's default branch is not
        // reached from them.
        sendView.setOnClickListener(this);

        // Prefills the recipient; the user can overwrite it before sending.
        emailField.setText("contact@mail.example");
    }
  
    
}
