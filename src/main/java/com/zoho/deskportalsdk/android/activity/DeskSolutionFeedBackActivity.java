/*
 * Collects written feedback on the solution named by the "solutionId" extra, together with a reply
 * email, then validates both and submits them through DeskSolutionFeedbackViewModel. The email
 * comes from the stored current user when there is one, and the email field is then hidden.
 * Otherwise it comes from the field. Focus listeners show inline errors as the user leaves a
 * field, sendComments repeats the checks in a fixed order, and sendFeedback starts the request.
 * The observed result either shows an error toast and keeps the screen open, or finishes the
 * activity.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.util.PoweredbyHide;
import com.zoho.deskportalsdk.android.util.TypefaceUtils;
import com.zoho.deskportalsdk.android.viewmodel.DeskSolutionFeedbackViewModel;

public class DeskSolutionFeedBackActivity extends DeskBaseActivity {

    /**
     * Stays -1 until onCreate reads the extra. Bundle.getLong returns 0 if the key is absent.
     */
    long solutionId = -1;
    EditText articleFeedback;
    FloatingActionButton sendButton;
    EditText emailAddress;
    TextInputLayout textInputLayoutEmail, textInputLayoutFeedback;
    /**
     * The latest known address, shared by both focus listeners and sendComments. It starts as the
     * stored user email at the end of onCreate, and field text replaces it only when the field is
     * non-empty.
     */
    String email;
    String feedback;
    private DeskFileHandler fileHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!TypefaceUtils.isLoaded){
            TypefaceUtils.setDefaultFont();
        }
        setContentView(R.layout.desksolution_feed_back_activity);

        // getExtras() must not be null here, so the launching intent has to carry extras.
        solutionId  = getIntent().getExtras().getLong("solutionId");

        Toolbar mainToolbar = findViewById(R.id.deskSolutionFeedbackToolbar);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Below API 21 the back arrow is tinted by hand with textColorPrimaryInverse. From 21
        // onward the drawable resource is set directly.
        if (Build.VERSION.SDK_INT < 21) {
            TypedValue outValue = new TypedValue();
            TypedArray arr = obtainStyledAttributes(outValue.data, new int[]{android.R.attr.textColorPrimaryInverse});

            Drawable drawable = DrawableHelper
                    .withContext(this)
                    .withColor(arr.getColor(0, 0))
                    .withDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_ic_arrow_back_24dp))
                    .tint()
                    .get();
            // The array is recycled once the color is read and must not be used after this.
            arr.recycle();
            getSupportActionBar().setHomeAsUpIndicator(drawable);

        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.desk_ic_arrow_back_24dp);
        }

        // The skip button closes the screen without sending anything.
        TextView dontCallMeBack = findViewById(R.id.deskSkipButton);
        dontCallMeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sendButton = findViewById(R.id.deskSendIcon);
        emailAddress = findViewById(R.id.deskArticleFeedbackEmail);
        articleFeedback = findViewById(R.id.deskArticleFeedback);
        textInputLayoutEmail =  findViewById(R.id.deskArticleFeedbackEmailLayout);
        textInputLayoutFeedback =  findViewById(R.id.deskArticleFeedbackLayout);

        emailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                email = TextUtils.isEmpty(emailAddress.getText().toString()) ? email :emailAddress.getText().toString().trim();
                feedback = articleFeedback.getText().toString();
                // Errors are shown only when focus is lost (b is false). Gaining focus always
                // falls through to the last branch, which turns the error display off.
                if(b == false && (email.equals(null) || email.equals(""))) {
                    textInputLayoutEmail.setErrorEnabled(true);
                    textInputLayoutEmail.setError(getString(R.string.desk_library_empty_error_message_email));
                } else if( b == false && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    textInputLayoutEmail.setErrorEnabled(true);
                    textInputLayoutEmail.setError(getString(R.string.desk_library_newticket_email_error));
                } else {
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        textInputLayoutEmail.setError(null);
                        textInputLayoutEmail.setErrorEnabled(false);
                    }
                    textInputLayoutEmail.setErrorEnabled(false);
                }
            }
        });

        articleFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                email = TextUtils.isEmpty(emailAddress.getText().toString()) ? email :emailAddress.getText().toString();
                feedback = articleFeedback.getText().toString();
                // Feedback made only of spaces is not equal to "", so it passes this check.
                if(b == false && (feedback.equals("") || feedback.equals(null))) {
                    textInputLayoutFeedback.setErrorEnabled(true);
                    textInputLayoutFeedback.setError(getString(R.string.desk_library_feed_back_error_message));
                } else {
                    textInputLayoutFeedback.setError(null);
                    textInputLayoutFeedback.setErrorEnabled(false);
                }

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComments(view);
            }
        });
        PoweredbyHide poweredbyHide = new PoweredbyHide();
        LinearLayout poweredByHide = findViewById(R.id.desk_powered_by);
        poweredbyHide.setListenerToRootView(this, poweredByHide);
        // The handler is read only after the listeners are registered, but before any focus change
        // can fire, so they see the stored email.
        fileHandler = DeskFileHandler.getInstance(getApplicationContext());
        email = fileHandler.getCurrentUserEmailID();
        // With a stored email the field is hidden, and validation then relies entirely on that
        // stored value.
        if(! TextUtils.isEmpty(email)) {
            textInputLayoutEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs three checks in order: empty email, email format, empty feedback. The first one that
     * fails shows its error and stops, and only when all pass is the request sent.
     */
    public void sendComments(View view){
        email = TextUtils.isEmpty(emailAddress.getText().toString()) ? email :emailAddress.getText().toString().trim();
        feedback = articleFeedback.getText().toString();
        // The feedback error is cleared first, so only a failure found in this pass shows it.
        textInputLayoutFeedback.setErrorEnabled(false);
        if(email.equals("")) {
            textInputLayoutEmail.setErrorEnabled(true);
            textInputLayoutEmail.setError(getString(R.string.desk_library_empty_error_message_email));
        } else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            textInputLayoutEmail.setErrorEnabled(true);
            textInputLayoutEmail.setError(getString(R.string.desk_library_newticket_email_error));
        } else if(feedback.equals("") || feedback.equals(null)){
            textInputLayoutFeedback.setErrorEnabled(true);
            textInputLayoutFeedback.setError(getString(R.string.desk_library_feed_back_error_message));
        } else {
            //function for transfer feedback
            sendFeedback(email, solutionId, feedback);
            // The thank-you toast is shown and the screen finishes once the request result arrives.
        }
    }

    /**
     * Each call gets the activity's view model, re-initialises it with the repository, and
     * observes the LiveData returned for this request. Repeated sends therefore each add their own
     * observer.
     */
    private void sendFeedback(String mail, long solutionId, String feedback) {
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getApplicationContext());
        DeskSolutionFeedbackViewModel solutionFeedbackViewModel = ViewModelProviders.of(this).get(DeskSolutionFeedbackViewModel.class);
        solutionFeedbackViewModel.init(repository);
        LiveData<DeskModelWrapper<Boolean>> articleFeedback = solutionFeedbackViewModel.articleFeedback(mail,solutionId,feedback);

        articleFeedback.observe(this, new Observer<DeskModelWrapper<Boolean>>() {
            @Override
            public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                DeskErrorModel errorModel = booleanDeskModelWrapper.getErrorModel();
                if(booleanDeskModelWrapper.getErrorModel() != null) {
                    // Code 101 shows the no-internet message and 102 shows the server's message.
                    // Any other code shows nothing. In every error case the activity stays open so
                    // the user can try again.
                    if(101 == errorModel.getErrorCode()) {
                        Toast.makeText(DeskSolutionFeedBackActivity.this, R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
                    } else if(102 == errorModel.getErrorCode()) {
                        Toast.makeText(DeskSolutionFeedBackActivity.this, errorModel.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // True shows the thank-you toast before closing. False closes the screen
                    // without a toast.
                    if(booleanDeskModelWrapper.getData()) {
                        Toast.makeText(DeskSolutionFeedBackActivity.this, R.string.desk_library_thanksforcomment, Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            }
        });
    }
}
