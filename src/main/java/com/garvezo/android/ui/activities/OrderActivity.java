/*
 * Shows the detail of one order whose id comes from the launching intent. onCreate builds a list
 * header and footer and keeps their child views as fields. Each onResume fetches the order again
 * through ApiManager and fills the list, total, dates, address and contact links from the loaded
 * orderData. A coupon PDF is downloaded through downloadFile, which stores the URL and asks for
 * storage permission; onRequestPermissionsResult then passes the outcome to execute, which runs
 * the download and opens the file.
 */
package com.garvezo.android.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.OrderDetailAdapter;
import com.garvezo.android.common.adapters.OrderGroupAdapter;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity;
import com.garvezo.android.utils.FileDownload;
import com.garvezo.android.utils.Misc;
import com.garvezo.android.utils.PermissionUtils;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.net.ApiManager;
import com.garvezo.data.net.rx.CompletableObserver;
import com.garvezo.domain.model.apiv1.DetailProductData;
import com.garvezo.domain.model.apiv1.OrderDetailData;
import com.garvezo.domain.response.OrderResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderActivity extends SubstituteBaseActivity implements PermissionUtils.OnRequestPermissionResult {

    /**
     * Items with this status are left out of the order total in setOrdersByGroup, though their
     * rows are still listed.
     */
    private static final String CANCELED = "Annul\u00e9";

    /**
     * When true, the help page opens once, right after the first successful load, and the flag is
     * then reset.
     */
    public static final String EXTRA_IS_SELFCARE_REDIRECT = "extra.selfcare.redirect";

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.main)
    RelativeLayout mainView;

    @BindView(R.id.loading_indicator_wrapper)
    View loadingIndicatorWrapper;

    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;
    /**
     * Passed with the permission request in downloadFile and matched again in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1234;
    private String iOrderId;

    private OrderDetailData orderData;
    private View dateDeliverySeparator;
    private TextView addressLabel;
    private TextView dateDelivery;
    private TextView dateDeliveryLabel;
    private TextView adresseName;
    private TextView address;
    private TextView prixTotalValue;
    private TextView dateCommande;
    private TextView contactSuivi;
    private TextView contactCommande;
    private ProgressDialog progressDialog;
    /**
     * Holds running downloads so onDestroy can drop them; a finished download cannot then touch a
     * destroyed activity.
     */
    private final CompositeSubscription downloadSubscriptions = new CompositeSubscription();
    /**
     * Set by downloadFile before the permission request and read in execute once the result
     * arrives; an empty value means nothing to download.
     */
    private String urlDownload = "";
    private boolean isSelfcareRedirect = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    protected int getTopLayoutId() {
        return R.id.main;
    }

    @Override
    public void logScreenName() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        lockOrientation();
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();


        // Variables
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, iOrderId stays null, and the title concatenation then renders it as
            // the text null.
            iOrderId = extras.getString("iOrderId");
            isSelfcareRedirect = extras.getBoolean(EXTRA_IS_SELFCARE_REDIRECT);
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.order_action_bar_title) + iOrderId);
        }
        // Header and footer are inflated with no parent and added before any adapter is set; their
        // child views stay in fields and are filled only when the order arrives.
        ViewGroup list_footer = (ViewGroup) getLayoutInflater().inflate(R.layout.list_footer_order, null);
        prixTotalValue = list_footer.findViewById(R.id.prix_total_label);
        list.addFooterView(list_footer);
        ViewGroup list_header = (ViewGroup) getLayoutInflater().inflate(R.layout.list_header_order, null);
        dateCommande = list_header.findViewById(R.id.commande_date_value);
        dateDelivery = list_header.findViewById(R.id.dateDelivery);
        addressLabel = list_header.findViewById(R.id.addressLabel);
        dateDeliveryLabel = list_header.findViewById(R.id.dateDeliveryLabel);
        adresseName = list_header.findViewById(R.id.adress_name);
        address = list_header.findViewById(R.id.address);
        contactCommande = list_header.findViewById(R.id.contact_commande);
        contactSuivi = list_header.findViewById(R.id.contact_suivi);
        dateDeliverySeparator = list_header.findViewById(R.id.dateDeliverySeparator);
        // Because of these two added views, clickItem has to skip positions whose item is not an
        // order item.
        list.addHeaderView(list_header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is loaded again on every resume, so the screen reflects the server state after
        // returning from the help page or the tracking tab.
        invalidateOptionsMenu();
        fetchOrder();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cart_menu_item:
                Navigator.navigateToPaymentFunnel(this, false);
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clicks are ignored on rows that hold no order item: the header and footer views, added
     * without data, and the sale-name rows. The gallery opens only when the item has images,
     * starting at the first one.
     */
    @OnItemClick(R.id.list)
    public void clickItem(AdapterView<?> parent, int position) {
        if (parent.getAdapter().getItem(position) instanceof OrderDetailData.OrderDetailDataGroupe.OrderDetailDataItem) {
            ArrayList<String> urls = new ArrayList<String>();
            if (((OrderDetailData.OrderDetailDataGroupe.OrderDetailDataItem) parent.getAdapter().getItem(position)).getaImages() != null) {
                Intent intent = new Intent(this, ImageGalleryActivity.class);
                for (DetailProductData.ImageGallery link: ((OrderDetailData.OrderDetailDataGroupe.OrderDetailDataItem) parent.getAdapter().getItem(position)).getaImages()) {
                    urls.add(link.getsFormatMaxi());
                }
                intent.putExtra("com.garvezo.android.intent.extra.POSITION", "0");
                intent.putExtra("com.garvezo.android.intent.extra.IMAGE_URLS", urls);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs with the result of the storage permission request. It does nothing when permission is
     * denied or no URL was stored. The download is sent with the stored session value. A progress
     * dialog that cannot be cancelled stays up until the file is ready or the download fails. The
     * file then opens as a PDF, or a toast is shown if no app can view it or the download failed.
     */
    @Override
    public void execute(boolean granted, int requestCode) {
        if (granted) {
            if (urlDownload != null) {
                if (urlDownload.isEmpty()) {
                    return;
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.order_downloading_coupon));
                progressDialog.setCancelable(false);
                progressDialog.show();
                downloadSubscriptions.add(new FileDownload(getApplicationContext()).download(urlDownload, null, getPreferences().getString("id_session_storage", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver<Uri>() {
                    @Override
                    public void onComplete(Uri uri) {
                        Log.d("--sd uri : ", uri.toString());
                        progressDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/pdf");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(OrderActivity.this, R.string.missing_intent_pdf, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(OrderActivity.this, R.string.general_error, Toast.LENGTH_LONG).show();
                    }
                }));
            }

        }
    }

    @Override
    protected void onDestroy() {
        downloadSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE:
                // An empty result array, as when the request is interrupted, counts as denied;
                // other request codes are ignored here.
                boolean granted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                execute(granted, PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                break;
        }
    }


    /**
     * The URL must be stored first because the permission answer comes back later, in a separate
     * callback.
     */
    public void downloadFile(String urlPDFdownload) {
        this.urlDownload = urlPDFdownload;
        PermissionUtils.AskPermissionIfNotYetGranted(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.permission_storage_download_explanation),
                PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    public void showProgress(boolean show) {
        // The list is hidden while loading; the wrapper and indicator are bound as optional and
        // may be null, hence the checks.
        list.setVisibility(show ? View.GONE : View.VISIBLE);
        if (loadingIndicatorWrapper == null)
            return;
        loadingIndicatorWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        if (loadingIndicator == null)
            return;
        if (show) {
            loadingIndicator.startAnim();
        } else {
            loadingIndicator.stopAnim();
        }
    }

    private void fetchOrder() {
        showProgress(true);
        ApiManager.call(this, R.string.screen_type).getOrder(
                iOrderId,
                new Callback<OrderResponse>() {
                    @Override
                    public void success(OrderResponse data, Response response) {
                        // A null body or a failed call only hides the progress, and no message is
                        // shown to the user.
                        if (data != null) {
                            ApiManager.parseResponse(data);
                            orderData = data.getOrderDetailData();
                            showProgress(false);
                            invalidateOptionsMenu();
                            if (orderData != null) {
                                float prixTotal = 0;
                                // Sections are added before the adapter is attached, and the total
                                // comes out of the same pass, so setOrderBillingDetails must run
                                // after setOrdersByGroup.
                                OrderGroupAdapter author_adapter = new OrderGroupAdapter(OrderActivity.this);
                                prixTotal = setOrdersByGroup(author_adapter);
                                setOrderBillingDetails(prixTotal);
                                setAddress();
                                list.setAdapter(author_adapter);
                                setContactUsListener();
                                setupSuivi();
                                if (isSelfcareRedirect) {
                                    // The flag is cleared before opening, so the fetch on the next
                                    // onResume does not open the help page again.
                                    isSelfcareRedirect = false;
                                    openSelfcare();
                                }
                            }
                        } else {
                            showProgress(false);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        retrofitError.printStackTrace();
                        showProgress(false);
                    }
                });
    }

    private void setContactUsListener() {
        if (contactCommande != null) {
            contactCommande.setOnClickListener(v -> {
                openSelfcare();
            });
        }
    }

    private void setupSuivi() {
        // Tracking is offered only when the order holds a physical product; virtual-only orders
        // leave this view as the layout defines it.
        if (!orderData.isOnlyVirtualProducts()) {
            contactSuivi.setVisibility(View.VISIBLE);
            if (contactSuivi != null)
                 contactSuivi.setOnClickListener(v -> openSuivi());
        }
    }

    private void openSelfcare() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OrderActivity.this);
        // The help URL is the order's self-care URL with the session id from default shared
        // preferences appended, or nothing appended when no id is stored.
        Navigator.navigateToHelp(
                OrderActivity.this,
                orderData.getSelfCareUrl() + preferences.getString("id_session_storage", ""), false);
    }

    private void openSuivi() {
        Misc.openCustomTab(this, orderData.getSuiviOrderUrl());
    }


    private void setAddress() {
        if (orderData.isOnlyVirtualProducts()) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            this.address.setText("");
            // The first address line is the recipient name; each later line is appended to the
            // address view's current text with a space between, so lines [Name, 1 Main St, Paris]
            // give the name Name and the address 1 Main St Paris.
            int index = 0;
            if (null != adresseName && null != address) {
                // First line is the recipient name, the rest is joined into the address
                for (String elem : orderData.getaDeliveryAddress()) {
                    if (index == 0) {
                        adresseName.setText(elem);
                    } else {
                        if (this.address.getText() != "") {
                            elem = this.address.getText() + " " + elem;
                        }
                        this.address.setText(elem);
                    }
                    index++;
                }
            }
        }
    }

    private void setOrderBillingDetails(float prixTotal) {
        if (prixTotalValue != null) {
            // The total is formatted by Tools.convertToString and followed by a euro sign.
            prixTotalValue.setText(this.getString(R.string.cart_foot_total) + " " + Tools.convertToString(Float.valueOf(prixTotal)) + " \u20ac");
        }

        if (dateCommande != null) {
            String commandeDate = "";
            if (orderData.getiOrderTimestamp() != null)
                commandeDate = Tools.getDate(orderData.getiOrderTimestamp() * 1000, "dd/MM/yyyy");
            dateCommande.setText(commandeDate);
        }

        // Virtual-only orders have no delivery, so the delivery date, its label, its separator and
        // the address label are all hidden.
        if (orderData.isOnlyVirtualProducts()) {
            dateDelivery.setVisibility(View.GONE);
            dateDeliverySeparator.setVisibility(View.GONE);
            dateDeliveryLabel.setVisibility(View.GONE);
            addressLabel.setVisibility(View.GONE);
        } else {
            dateDelivery.setVisibility(View.VISIBLE);
            dateDeliverySeparator.setVisibility(View.VISIBLE);
            dateDeliveryLabel.setVisibility(View.VISIBLE);
            addressLabel.setVisibility(View.VISIBLE);
            String deliveryMin = "";
            String deliveryMax = "";
            if (dateDelivery != null) {
                if (orderData.getDeliveryMin() != null)
                    deliveryMin = Tools.getDate(orderData.getDeliveryMin() * 1000, "dd/MM/yyyy");
                if (orderData.getDeliveryMax() != null)
                    deliveryMax = Tools.getDate(orderData.getDeliveryMax() * 1000, "dd/MM/yyyy");
                // Either bound of the delivery estimate may be missing, in which case an empty
                // string is placed into the format in its place.
                dateDelivery.setText(String.format(getString(R.string.delivery_estimation), deliveryMin, deliveryMax));
            }
        }
    }


    /**
     * Each group becomes one list section titled by its sale name, with its own
     * OrderDetailAdapter, and the returned total sums price times quantity over every item that is
     * not canceled. For example, items at 10.5 x 2, 4 x 1 and 7 x 1 with the last one canceled
     * give 21 + 4 = 25.
     */
    private float setOrdersByGroup(OrderGroupAdapter author_adapter) {
        float prixTotal = 0;
        for (OrderDetailData.OrderDetailDataGroupe groupe : orderData.getaProductsByCat()) {
            // The virtual products carrier line is not shown as a section
            if(groupe.getType().equals("shipping") && groupe.getaProducts().size() == 1
                    && groupe.getaProducts().get(0).getsProductName().equals("Livraison Transporteur Produits Virtuels")){
                continue;
            } else {
                OrderDetailAdapter articleAdapter = new OrderDetailAdapter(this, groupe.getaProducts());
                author_adapter.addSection(groupe.getsVenteName(), articleAdapter);
                for (OrderDetailData.OrderDetailDataGroupe.OrderDetailDataItem article : groupe.getaProducts()) {
                    if (!CANCELED.equals(article.getsStatus())) {
                        prixTotal += article.getfPrice() * article.getiOrderQuantity();
                    }
                }
            }
        }
        return prixTotal;
    }
}
