/*
 * Lets the user invite up to four friends by email, share a referral link on Facebook, or open the
 * list of people already invited. Each of the five invite buttons runs one flow: isValid checks
 * the four fields, then the non-empty addresses are packed into a JSON array and passed to
 * sponsor. sponsor shows the wait overlay until the server callback reports acceptance, a rejected
 * address or an error. nbEmail carries the address count from inviteFriends to the success
 * callback for analytics.
 */
package com.garvezo.android.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.android.utils.old.WaitView;
import com.garvezo.data.net.ApiManager;
import com.garvezo.domain.response.apiv1.SponsoringResponse;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONArray;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SponsorshipActivity extends A4ScreenActivity {

    @BindView(R.id.email1)
    EditText email1;
    @BindView(R.id.email2)
    EditText email2;
    @BindView(R.id.email3)
    EditText email3;
    @BindView(R.id.email4)
    EditText email4;

    @BindView(R.id.default_toolbar)
    Toolbar mToolbar;

    /**
     * Count of non-empty addresses in the last request. It is set in inviteFriends before sponsor
     * runs and read back in the success callback for the sponsoring event.
     */
    private int nbEmail;

    /**
     * Wait overlay shown while a sponsoring request is pending; only showProgress changes its
     * visibility.
     */
    private View loadingView;

    /**
     * Default shared preferences, read for the user id appended to the shared Facebook link.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sponsorship);
        ButterKnife.bind(this);
        lockOrientation();
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The overlay is built once and added to main_layout. The cast requires that view to be a
        // RelativeLayout, otherwise onCreate throws.
        loadingView = new WaitView(this, getString(R.string.contact_envoi_cour));
        ((RelativeLayout) findViewById(R.id.main_layout)).addView(loadingView);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        AnalyticsSender.Companion.getInstance(this).logScreenNameEvent(getScreenName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onCreateOptionsMenu to run again each time the screen returns to the foreground,
        // so the toolbar items are rebuilt.
        invalidateOptionsMenu();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sponsorship, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                super.onBackPressed();
                return true;
            case R.id.cart_menu_item:
                Navigator.navigateToPaymentFunnel(this, false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fails with a toast when all four fields are empty, or when any non-empty field fails
     * Tools.isEmailValid; blank fields are otherwise skipped. Example: a valid address in field 1
     * and "foo" in field 3 fails on field 3, while a single valid address in field 2 passes.
     */
    private boolean isValid() {
        if (email1.getText().length() <= 0 && email2.getText().length() <= 0 && email3.getText().length() <= 0 && email4.getText().length() <= 0) {
            Toast.makeText(this, getString(R.string.login_password_forgot_erreur), Toast.LENGTH_LONG).show();
            return false;
        }

        if ((email1.getText().length() > 0 && !Tools.isEmailValid(email1.getText().toString()))
                || (email2.getText().length() > 0 && !Tools.isEmailValid(email2.getText().toString()))
                || (email3.getText().length() > 0 && !Tools.isEmailValid(email3.getText().toString()))
                || (email4.getText().length() > 0 && !Tools.isEmailValid(email4.getText().toString()))) {
            Toast.makeText(this, getString(R.string.error_invalid_email), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * All five buttons share this handler. Each press sends every address currently typed in the
     * four fields, not only the one beside the pressed button.
     */
    @OnClick({R.id.invite_button_1, R.id.invite_button_2, R.id.invite_button_3, R.id.invite_button_4, R.id.invite_all_freinds})
    public void inviteFriends() {
        if (isValid()) {
            // Reset on each press so the count never carries over. Example: fields 1 and 4 filled
            // gives nbEmail 2 and an array of those two addresses in field order.
            nbEmail = 0;
            JSONArray emails = new JSONArray();

            if (email1.getText().length() > 0) {
                nbEmail++;
                emails.put(email1.getText().toString());
            }
            if (email2.getText().length() > 0) {
                nbEmail++;
                emails.put(email2.getText().toString());
            }
            if (email3.getText().length() > 0) {
                nbEmail++;
                emails.put(email3.getText().toString());
            }
            if (email4.getText().length() > 0) {
                nbEmail++;
                emails.put(email4.getText().toString());
            }

            sponsor(emails.toString());
        }
        // The screen-name event is logged on every press, whether or not validation passed.
        AnalyticsSender.Companion.getInstance(this).logScreenNameEvent(getScreenName());
    }

    /**
     * Sends the serialized address array and reports the result with a toast. The overlay is
     * hidden in both the success and failure callbacks, so it never stays on screen after a reply.
     */
    private void sponsor(String json) {
        showProgress(true);

        ApiManager.call(this, R.string.screen_type).sponsor(json, new Callback<SponsoringResponse>() {
            @Override
            public void success(SponsoringResponse res, Response response) {
                if (res != null) {
                    ApiManager.parseResponse(res);
                    // A null existing-emails list is shown as an error. An empty list means every
                    // address was accepted, so the sponsoring event is logged with nbEmail.
                    // Otherwise only the first rejected address is named in the toast.
                    if (res.getExistingEmails() != null) {
                        if (res.getExistingEmails().size() == 0) {
                            Toast.makeText(SponsorshipActivity.this, getResources().getString(R.string.reglage_confirmation_parrainage), Toast.LENGTH_LONG).show();
                            AnalyticsSender.Companion.getInstance(SponsorshipActivity.this).logSponsoringEvent(getScreenName(), String.valueOf(nbEmail));
                        } else {
                            String str = getResources().getString(R.string.error_parrainage);
                            Toast.makeText(SponsorshipActivity.this, str + " " + res.getExistingEmails().get(0), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(SponsorshipActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SponsorshipActivity.this, getString(R.string.general_error), Toast.LENGTH_LONG).show();
                }
                showProgress(false);
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(SponsorshipActivity.this, getString(R.string.general_error), Toast.LENGTH_LONG).show();
                showProgress(false);
            }
        });
    }

    @OnClick(R.id.share_fb)
    public void shareOnFacebook() {
        ShareDialog shareDialog = new ShareDialog(this);
        // The link dialog opens only when ShareLinkContent can be shown; otherwise the press does
        // nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://fr.shop.example/home/register/idparrain/" + preferences.getInt("id_user_storage", 0)))
                    .build();
            shareDialog.show(linkContent);
        }
    }

    @OnClick(R.id.see_all_freinds)
    public void listAllFriends(){
        Intent intent = new Intent(SponsorshipActivity.this, SponseeActivity.class);
        startActivity(intent);
    }

    /**
     * GONE, rather than INVISIBLE, also removes the overlay from layout while it is hidden.
     */
    private void showProgress(final boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
