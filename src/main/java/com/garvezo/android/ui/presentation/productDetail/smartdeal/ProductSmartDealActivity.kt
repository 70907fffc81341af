/*
 * Shows one smartdeal product. onCreate takes the category and product ids from the saved state or
 * the intent and asks ProductDetailPresenter to load the sale. The view callbacks
 * initSmartdealProduct and initProduct then fill the screen; the first must run before the second,
 * because initProduct reads the stored sale. Taps on the detail list open the deal-detail or
 * how-it-works screens, and the add-to-cart button goes through the update-cart presenter. The
 * shop-list PDF goes through a storage permission request, a background download and a PDF viewer
 * intent.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.garvezo.android.R
import com.garvezo.android.common.event.BasketProductAddedEvent
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.common.widget.DividerItemDecoration
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presentation.common.addImageParams
import com.garvezo.android.ui.presentation.common.views.ViewPagerIndicator
import com.garvezo.android.ui.presentation.productDetail.BaseProductActivity
import com.garvezo.android.ui.presentation.productDetail.ProductDetailPresenter
import com.garvezo.android.ui.presentation.productDetail.ProductDetailView
import com.garvezo.android.ui.presenter.CartPresenter
import com.garvezo.android.ui.presenter.UpdateCartPresenter_
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.FileDownload
import com.garvezo.android.utils.Misc
import com.garvezo.android.utils.PermissionUtils
import com.garvezo.data.net.rx.CompletableObserver
import com.garvezo.domain.Product
import com.garvezo.domain.ProductType
import com.garvezo.domain.SmartdealBlocInfo
import com.garvezo.domain.SmartdealProduct
import com.garvezo.domain.SmartdealSale
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.util.Calendar

import javax.inject.Inject

import kotlin.math.max

import kotlinx.android.synthetic.main.activity_product_smartdeal.*

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription


/**
 * Request code that ties the permission request in downloadFile to its answer in
 * onRequestPermissionsResult.
 */
const val PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 4567
const val PRODUCT_TYPE_SMARTDEAL = "PRODUCT_TYPE_SMARTDEAL"

class ProductSmartDealActivity : BaseProductActivity(), ProductDetailView, PermissionUtils.OnRequestPermissionResult {

    @Inject
    lateinit var mCartPresenter: CartPresenter

    @Inject
    lateinit var mUpdateCartPresenter: UpdateCartPresenter_

    /**
     * Set by initSmartdealProduct; initProduct dereferences it with !!, so it must be set before
     * initProduct runs.
     */
    private var smartdealSale: SmartdealSale? = null
    private var categoryId: String = ""
    private var productId: String = ""
    /**
     * Month names loaded in onCreate; getValidity uses only their count, to bound the month
     * number.
     */
    private lateinit var months: Array<String>
    /**
     * Stored by downloadFile and read later by execute, once the permission outcome is known.
     */
    private var urlDownload: String = ""
    /**
     * Holds the download subscription so that onDestroy can clear it.
     */
    private val downloadSubscriptions = CompositeSubscription()
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenters are already set while
        // the base class's onCreate runs.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        lockOrientation()
        displayActionBarHomeButton()
        setActionBarTitle(intent.getStringExtra("EXTRA_SALE_NAME") ?: "")
        productDetailPresenter.setView(this)
        registerPresenter(productDetailPresenter)
        registerPresenter(mUpdateCartPresenter)
        registerPresenter(mCartPresenter)
        productDetailPresenter.setView(this)
        mUpdateCartPresenter.setView(this)
        registerEventBus()
        initListeners()
        // After recreation the ids come from onSaveInstanceState; on first launch they come from
        // the intent. If either id is missing, the !! throws.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("EXTRA_CATEGORY_ID")!!
            productId = savedInstanceState.getString("EXTRA_PRODUCT_ID")!!
        }else {
            categoryId = intent.getStringExtra("EXTRA_CATEGORY_ID")!!
            productId = intent.getStringExtra("EXTRA_PRODUCT_ID")!!
        }

        months =  resources.getStringArray(R.array.months)
        // The months and both ids are set above, so this call stays last; getValidity reads months
        // when the product is shown.
        productDetailPresenter.loadSmartdealSale(categoryId,productId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("EXTRA_CATEGORY_ID", categoryId)
        outState.putString("EXTRA_PRODUCT_ID", productId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Keeps the sale for initProduct, then shows only the first product whose id matches. If none
     * matches, nothing is shown.
     */
    override fun initSmartdealProduct(smartdealSale: SmartdealSale, productSmartdealId: String ) {
        this.smartdealSale = smartdealSale
        for (smartdealProduct in smartdealSale.smartdealProducts ) {
            if (smartdealProduct.idProductSmartdeal == productSmartdealId  ) {
                initProduct(smartdealProduct)
                break
            }
        }
    }

    override fun initProduct(product: ProductType) {
        val smartdealProduct : SmartdealProduct = product as SmartdealProduct
        this.product = product

        productName.text = smartdealProduct.name
        // Two decimals and a euro sign; the decimal separator follows the default locale.
        productPrice.text  = String.format("%.2f €",smartdealProduct.price )

        if(smartdealProduct.couponType == "prix_barre") {
            productPercentage.visibility = View.VISIBLE
            // Example: with publicPrice 50 and price 40, -(50 - 40) / 50 * 100 = -20, shown as
            // "-20 %".
            productPercentage.text = String.format("%.0f %%", ( -(smartdealProduct.publicPrice - smartdealProduct.price)/smartdealProduct.publicPrice ) * 100 )
            productDiscount.text = String.format("%.2f€",smartdealProduct.publicPrice)
            productDiscount.paintFlags = productDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Other coupon types show no percentage. Instead, the discount line names the facial
            // price and the coupon label.
            productDiscount.text = String.format("Pour %s %s",smartdealProduct.facialPrice.toString(),smartdealProduct.couponLabel)
        }
        validityContent.text = getValidity(smartdealProduct.validityStart,smartdealProduct.validityEnd)
        var conditionText = ""
        // A usage hint appears only when exactly one channel is enabled; with both or neither, the
        // text stays empty until the minimum-amount check.
        if(smartdealProduct.isShopEnabled && !smartdealProduct.isWebEnabled) {
            conditionText = getString(R.string.use_shop_only)
        }
        if(!smartdealProduct.isShopEnabled && smartdealProduct.isWebEnabled) {
            conditionText = getString(R.string.use_online_only)
        }
        if(smartdealProduct.minAmount > 0) {
            // Example: a minAmount of 30 gives " 30", which is inserted into the template. If a
            // channel hint is already there, the amount goes on a new line after it.
            val stAmount = String.format(" %.0f",smartdealProduct.minAmount)
            val template = getString(R.string.use_min_amount)
            val minAmountStr = String.format(template, stAmount)
            if(conditionText.isEmpty()) {
                conditionText  = minAmountStr
            } else {
                conditionText  += "\n" + minAmountStr
            }
        }

        if (!conditionText.isEmpty()) {
            conditionContent?.text = conditionText
            conditionContent.visibility = View.VISIBLE
        }

        // The partner link is shown only when it is non-empty, and tapping it opens it in a custom
        // tab.
        var linkPartnerUrl = smartdealSale!!.partnerLink
        if(!TextUtils.isEmpty(linkPartnerUrl)) {
            Log.d("linkPartnerUrl : ",linkPartnerUrl)
            linkPartnerSite.visibility = View.VISIBLE
            linkPartnerSite.setOnClickListener{
                Misc.openCustomTab(this, linkPartnerUrl, false, false);
            }
        } else {
            linkPartnerSite.visibility = View.GONE
        }

        var shopListPdf = smartdealSale!!.shopDocument
        if(!shopListPdf.isNullOrEmpty()) {

            Log.d("shopListPdf : ",shopListPdf)
            linkShopListPdf.visibility = View.VISIBLE
            linkShopListPdf.setOnClickListener{

                // The link stays disabled until execute enables it again, so repeated taps during
                // the permission prompt start nothing more.
                linkShopListPdf.isEnabled = false
                downloadFile(shopListPdf)
            }
        } else {
            linkShopListPdf.visibility = View.GONE
        }

        descriptionContent?.text = com.garvezo.android.utils.old.TextUtils.getSpannedContent(smartdealProduct.description)

        val blocInfoList: MutableList<SmartdealBlocInfo> = smartdealProduct.blocInfoList
        // Placeholder entry that opens the "how it works" screen
        blocInfoList.add(   SmartdealBlocInfo(
            "123456",
            getString(R.string.how_it_works),
            getString(R.string.how_it_works),
            "",
            ""
        ).apply {
            // isPlaceholder makes the click listener below open the how-it-works screen instead of
            // a deal detail.
            isPlaceholder = true
        })

       val divider = if (BaseActivity.isTablet) R.drawable.divider_grey_dark else R.drawable.divider_grey

        dealDetails.layoutManager = LinearLayoutManager(this)
        dealDetails.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, divider), 1))
        // On tablets the detail screen gets the whole list plus the tapped index, and max turns a
        // -1 from indexOf into the first entry. Phones get only the tapped entry.
        dealDetails.adapter = DealNameAdapter(blocInfoList, {
            if (it.isPlaceholder)
                Navigator.navigateToHowItWorks(this, smartdealSale!!.howItWorks, smartdealProduct.isShopEnabled, smartdealProduct.isWebEnabled)
            else {
                if (BaseActivity.isTablet)
                    Navigator.navigateToDealDetail(this, blocInfoList, max(blocInfoList.indexOf(it), 0))
                else
                    Navigator.navigateToDealDetail(this, it)
            }
        })
        // The pager's current size is passed to addImageParams for the single image shown in the
        // pager.
        val w = productDetailViewPager.width
        val h = productDetailViewPager.height
        val arrayList =  arrayListOf<Product.Image>()
        val image = Product.Image(
            smartdealProduct.productPicture.addImageParams(h, w),
            smartdealProduct.productPicture.addImageParams(h, w)
        )
        arrayList.add(image)
        initViewPager(arrayList)

        shareText = """Service: ${smartdealProduct.name} """

        ctaAddToCart.setOnClickListener { v ->
            mUpdateCartPresenter.addProductOrUpdateQuantity(categoryId, productId, 1, product as Product?, this)
            AdjustCriteoEvent.addToCart(MemberHelper.member!!.id.toString(),productId)
        }
        // Scrolls back to the top, so a newly shown product starts at its header.
        productSmartdealDetailContainer.scrollTo(0,0)
    }

    /**
     * Times arrive in seconds and are multiplied by 1000 for Calendar, which uses the default time
     * zone. Both dates are formatted as day/month/year and placed into the voucher_validity
     * template. For example, a start in March has MONTH 2, so monthStart is 3 and is written "03".
     */
    private fun getValidity(validityStart: Long, validityEnd: Long): String {
        val validityStartCalendar = Calendar.getInstance()
        validityStartCalendar.setTimeInMillis(validityStart * 1000L)

        val validityEndCalendar = Calendar.getInstance()
        validityEndCalendar.setTimeInMillis(validityEnd * 1000L)

        var dayOfWeekStart =  validityStartCalendar.get(Calendar.DAY_OF_MONTH )
        var monthStart = validityStartCalendar.get(Calendar.MONTH) + 1
        var yearStart =  validityStartCalendar.get(Calendar.YEAR)

        var dayOfWeekEnd =  validityEndCalendar.get(Calendar.DAY_OF_MONTH )
        var monthEnd = validityEndCalendar.get(Calendar.MONTH) + 1
        var yearEnd =  validityEndCalendar.get(Calendar.YEAR)
        // Calendar months run 0 to 11, so after adding 1 the month number is 1 to 12. If that
        // number falls outside the size of months, the result is an empty string instead of a
        // date.
        if(monthEnd > months.size || monthStart > months.size || monthStart < 0 || monthEnd < 0){
            return ""
        }
        var validityStartStr = String.format("%02d/%02d/%s", dayOfWeekStart, monthStart, yearStart.toString())
        var validityEndStr =  String.format("%02d/%02d/%s", dayOfWeekEnd, monthEnd, yearEnd.toString())

        val template = resources.getString(R.string.voucher_validity)
        return String.format(template, validityStartStr, validityEndStr)
    }

    /**
     * Receives the permission outcome and enables the link again whatever it is. If the permission
     * is granted and a URL is stored, the file is downloaded.
     */
    override fun execute(isGranted: Boolean, requestCode: Int) {
        linkShopListPdf.isEnabled = true
        if (isGranted) {
            if (urlDownload.isEmpty()) return

            // The timestamp gives each download its own file name. The download runs on the io
            // scheduler and its results arrive on the main thread.
            downloadSubscriptions.add(FileDownload(applicationContext).download(urlDownload, "boutiques_" + System.currentTimeMillis() + ".pdf")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver<Uri>() {
                    override fun onComplete(uri: Uri) {
                        // The read grant lets the chosen PDF app open the returned uri. If no app
                        // handles application/pdf, a toast is shown instead.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(uri, "application/pdf")
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            Toast.makeText(
                                this@ProductSmartDealActivity,
                                R.string.missing_intent_pdf,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                    // Any download failure ends in a generic error toast, after the base
                    // observer's own handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Toast.makeText(
                            this@ProductSmartDealActivity,
                            R.string.general_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }))
        }

    }

    override fun onDestroy() {
        // Clearing the subscriptions stops a download that finishes after destruction from
        // starting a viewer or showing a toast.
        downloadSubscriptions.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Empty grantResults, as from a cancelled request, count as denied.
            PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE -> execute(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED, PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
        }
    }
    /**
     * The URL is stored before the permission request because execute reads it only after the
     * request has been answered.
     */
    fun downloadFile(url: String) {
        urlDownload = url
        PermissionUtils.AskPermissionIfNotYetGranted(
            this as ProductSmartDealActivity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            getString(R.string.permission_storage_download_explanation),
            PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
    }

    /**
     * These overrides give the base product activity its views, looked up by id in
     * activity_product_smartdeal.
     */
    public override fun getAppBar(): AppBarLayout {
        return findViewById<View>(R.id.appbar) as AppBarLayout
    }

    public override fun getProductShare(): ImageView {
        return findViewById<View>(R.id.productShare) as ImageView
    }

    public override fun getCtaAddToCart(): Button {
        return findViewById<View>(R.id.ctaAddToCart) as Button
    }

    public override fun getGlobalContainer(): FrameLayout {
        return findViewById<View>(R.id.globalContainer) as FrameLayout
    }

    public override fun expressCheckoutWrapper(): FrameLayout? {
        return findViewById<View>(R.id.expressCheckoutContent) as FrameLayout
    }

    public override fun getProductDetailViewPager(): ViewPager {
        return findViewById<View>(R.id.productDetailViewPager) as ViewPager
    }

    public override fun getProductImageIndicator(): ViewPagerIndicator {
        return findViewById<View>(R.id.productImageindicator) as ViewPagerIndicator
    }

    public override fun getCollapsingToolbarLayout(): CollapsingToolbarLayout {
        return findViewById<View>(R.id.collapsingToolbar) as CollapsingToolbarLayout
    }

    protected override fun getLayoutRes(): Int {
        return R.layout.activity_product_smartdeal
    }

    protected override fun getTopLayoutId(): Int {
        return R.id.rootView
    }
    /**
     * EventBus subscriber registered in onCreate; each basket-added event reloads the cart.
     */
    @Subscribe
    fun onProductAddedToCart(basketProductAddedEvent: BasketProductAddedEvent) {
        Log.d("ProductSmartDealAct", "=======> onProductAddedToCart")

        mCartPresenter.loadCart()
    }
}
