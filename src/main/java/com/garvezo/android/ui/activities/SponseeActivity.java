/*
 * Shows the user's sponsees as two lists of email addresses, registered and invited, filled from a
 * single API call. onCreate binds views, sets up the toolbar with an Up arrow, and adds a WaitView
 * overlay to the selected_sale container before starting the load. showProgress toggles that
 * overlay, so it must exist before getSponsees runs. The cart menu item leads to the payment
 * funnel.
 */
package com.garvezo.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvezo.android.R;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.funnel.FunnelActivity2;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.utils.old.WaitView;
import com.garvezo.data.net.ApiManager;
import com.garvezo.domain.model.apiv1.Sponsee;
import com.garvezo.domain.response.apiv1.SponseesLoadingResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SponseeActivity extends A4ScreenActivity {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.list_of_signed)
	ListView listOfSigned;
	@BindView(R.id.list_of_invited)
	ListView listOfInvited;
	/**
	 * Created in onCreate; showProgress dereferences it, so nothing may call showProgress before
	 * that.
	 */
	private View loadingView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsee);
		ButterKnife.bind(this);
		lockOrientation();
		setSupportActionBar(mToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		RelativeLayout content = findViewById(R.id.selected_sale);
		// Added before getSponsees because that call starts with showProgress(true).
		loadingView = new WaitView(this, getString(R.string.contact_envoi_cour));
		content.addView(loadingView);
		getSponsees();
		AnalyticsSender.Companion.getInstance(this).logScreenNameEvent(getScreenName());
	}

	private void getSponsees() {
		showProgress(true);
		ApiManager.call(this, R.string.screen_type).getSponsees(new Callback<SponseesLoadingResponse>() {
			@Override
			public void success(SponseesLoadingResponse loadingResponse, Response response) {
				// A null body only hides progress and leaves both lists unfilled.
				if (loadingResponse != null) {
					ApiManager.parseResponse(loadingResponse);
					// Registered sponsees go to listOfSigned and invited ones to listOfInvited.
					setRegistered(loadingResponse.getRegisteredSponsees());
					setInvited(loadingResponse.getInvitedSponsees());
					showProgress(false);
				} else {
					showProgress(false);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				Toast.makeText(SponseeActivity.this, getString(R.string.general_error), Toast.LENGTH_LONG).show();
				showProgress(false);
			}
		});
	}

	/**
	 * A null or empty list leaves the view without a new adapter; otherwise there is one row per
	 * sponsee email, in the order the API returned them.
	 */
	private void setInvited(List<Sponsee> invitedSponsees) {
		if (invitedSponsees != null && invitedSponsees.size() > 0) {
			String[] sponsee = new String[invitedSponsees.size()];
			for (int i = 0; i < invitedSponsees.size(); i++) {
				sponsee[i] = invitedSponsees.get(i).getEmail();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sponsee);
			listOfInvited.setAdapter(adapter);
		}
	}

	private void setRegistered(List<Sponsee> registeredSponsees) {
		if (registeredSponsees != null && registeredSponsees.size() > 0) {
			String[] signed = new String[registeredSponsees.size()];
			for (int i = 0; i < registeredSponsees.size(); i++) {
				signed[i] = registeredSponsees.get(i).getEmail();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, signed);
			listOfSigned.setAdapter(adapter);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_sponsorship, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.cart_menu_item:
				// CLEAR_TOP with SINGLE_TOP reuses an existing FunnelActivity2 on the back stack
				// and removes the activities above it; Navigator.navigateToPaymentFunnel is then
				// called as well.
				Intent intent = new Intent(SponseeActivity.this, FunnelActivity2.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				Navigator.navigateToPaymentFunnel(SponseeActivity.this, false);
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// to recreate menu items
		invalidateOptionsMenu();
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
	 */
	private void showProgress(boolean flag) {
		loadingView.setVisibility(flag ? View.VISIBLE : View.GONE);
	}
}
