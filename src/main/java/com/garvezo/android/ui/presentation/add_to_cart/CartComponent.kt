/*
 * Keeps a basket reservation countdown running across screens. A process-wide singleton is bound
 * to an AddToCartPresenter, and the hosting screen supplies a CartBehaviour that provides UI
 * callbacks, a Context and SharedPreferences. When adding to the basket succeeds, the server's
 * remaining seconds become an absolute end time, which is stored in preferences with the product
 * count. A reminder alarm is then set five minutes before the end, and a CountDownTimer drives the
 * countdown text. init() rebuilds the timer from the stored end time, onPause() cancels it, and
 * expiry or clear() wipes the stored state, the persisted basket and the alarm, so
 * setCartBehaviour must come first.
 */
package com.garvezo.android.ui.presentation.add_to_cart

import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.util.Log
import com.garvezo.android.R
import com.garvezo.android.receiver.AlarmReceiver
import com.garvezo.android.utils.CartUtils_
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.basket.AddToBasketResponse
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CartComponent : AddToCartActions {

    interface CartBehaviour {

        val preferencesCart: SharedPreferences?

        fun updateCountDownText(time: String)

        fun isTimerVisible(isVisible: Boolean)

        fun displayDialogFor(cartDialogType: CartDialogType, message: String? = null, action: (() -> Unit)? = null)

        fun cartInvalidateOptionsMenu()

        fun setBasketProductTotal(productCount: Int?)

        fun onTimerFinished()

        fun showOnAddToBasketFailedMessage(message: String?)

        fun showConfirmBasketMessage()

        fun onAddToBasketSuccess()

        fun onMenuItemSelected()

        fun displayFiveMinutesRemainingDialog()

        fun getContext(): Context
    }

    enum class CartDialogType {
        FIVE_MINUTES_REMAINING, TIMER_FINISHED, ADD_TO_BASKET_ERROR
    }

    private val addToCartPresenter = AddToCartPresenter()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set true on the first tick and false on finish or clear(); onPause() leaves it unchanged.
     * While it is false, starting a timer also invalidates the options menu.
     */
    internal var isCountDownTimerRuns = false
    internal var cartBehaviour: CartBehaviour? = null

    init {
        addToCartPresenter.bind(this)
    }

    /**
     * Callbacks run first, then the timer and stored state are refreshed from the response, and
     * finally the product total is pushed again as a non-null count.
     */
    override fun onAddProductInBasketCompleted(addToBasketResponse: AddToBasketResponse) {
        cartBehaviour?.onAddToBasketSuccess()
        cartBehaviour?.showConfirmBasketMessage()
        updateTimer(addToBasketResponse.updatedAt, addToBasketResponse.remainingTime, addToBasketResponse.productCount)
        updateProductCount(addToBasketResponse.productCount)
    }

    override fun onAddProductInBasketFailed(error: Throwable) {
        cartBehaviour?.showOnAddToBasketFailedMessage(error.message)
        cartBehaviour?.displayDialogFor(CartDialogType.ADD_TO_BASKET_ERROR, error.message)
    }

    fun setCartBehaviour(cartBehaviour: CartBehaviour) {
        this.cartBehaviour = cartBehaviour
    }

    fun init() {

        if (hasProduct()) {
            // Reads -1 when no count was ever stored.
            val productCount: Int? = cartBehaviour?.preferencesCart?.getInt(BASKET_PRODUCTS_TOTAL_PREFERENCE_KEY, -1)

            cartBehaviour?.setBasketProductTotal(productCount)
            startTimer()

        } else {
            cartBehaviour?.isTimerVisible(false)
        }
    }

    fun addToCart(categoryId: String, productId: String, quantity: Int, product: ProductT) {
        addToCartPresenter.addProductToBasket(categoryId, productId, quantity, cartBehaviour?.getContext(), product)
    }

    fun onPause() {
        countDownTimer?.cancel()
    }

    /**
     * For 900 remaining seconds, the end time is now plus 900,000 ms and alarmDelta is 900,000
     * minus 300,000, which is 600,000 ms, so the alarm fires in 600 seconds and the timer runs 900
     * seconds. With 300 seconds or less, no alarm is set. A null remainingInSeconds only updates
     * the product total.
     */
    fun updateTimer(updateTimeInMilliseconds: Long?, remainingInSeconds: Int?, productCount: Int?) {

        cartBehaviour?.setBasketProductTotal(productCount)

        remainingInSeconds?.let {
            val remainingTime = remainingInSeconds

            val dateTime = java.util.Calendar.getInstance()
            val updateTime = java.util.Calendar.getInstance().timeInMillis
            dateTime.add(java.util.Calendar.SECOND, remainingTime)

            // Each apply() commits the same editor asynchronously, so the count, stored as 0 when
            // null, and the end time land together.
            cartBehaviour?.preferencesCart?.edit()?.apply {
                putInt(BASKET_PRODUCTS_TOTAL_PREFERENCE_KEY, productCount ?: 0).apply()
                putLong(END_BASKET_DATE_IN_MILLISECONDS_PREFERENCE_KEY, dateTime.timeInMillis).apply()
                apply()
            }

            // Check the 5 minutes delta and add the alarm reminder (5 minutes lower the total timer)
            val alarmDelta = abs(dateTime.timeInMillis - updateTime) - FIVE_MINUTES_IN_MILLISECONDS
            if (alarmDelta > 0) {
                AlarmReceiver.recordAlarm(cartBehaviour?.getContext()?.getString(R.string.push_cart) ?: "", AlarmReceiver.CART_ALERT_ID, (alarmDelta / 1000).toInt(), cartBehaviour?.getContext(), null)
            }

            // The gap is passed as whole seconds, and startTimer scales it back to milliseconds.
            startTimer(abs(updateTime - dateTime.timeInMillis) / 1000)
        }
    }

    fun clear() {
        countDownTimer?.cancel()
        isCountDownTimerRuns = false

        cartBehaviour?.preferencesCart?.edit()?.apply {

            remove(END_BASKET_DATE_IN_MILLISECONDS_PREFERENCE_KEY).apply()
            remove(BASKET_PRODUCTS_TOTAL_PREFERENCE_KEY).apply()
            apply()
        }

        cartBehaviour?.isTimerVisible(false)
        CartUtils_.removePersistedBasket()
        AlarmReceiver.removeAlarm(AlarmReceiver.CART_ALERT_ID, cartBehaviour?.getContext())
    }

    fun hasProduct(): Boolean {
        val currentTime = Date().time
        // A missing key yields -1 and a missing behaviour yields 0, and both make this false.
        val endDate = cartBehaviour?.preferencesCart?.getLong(END_BASKET_DATE_IN_MILLISECONDS_PREFERENCE_KEY, -1L) ?: 0L
        return currentTime <= endDate
    }

    private fun updateProductCount(productCount: Int) {
        cartBehaviour?.setBasketProductTotal(productCount)
    }

    /**
     * The argument is a count of seconds, turned into milliseconds on the next line.
     */
    private fun startTimer(futureInMilliseconds: Long) {

        val futureInMillisec = futureInMilliseconds * 1000

        if (!isCountDownTimerRuns) {
            cartBehaviour?.cartInvalidateOptionsMenu()
        }

        // Cancelling first keeps a single timer ticking when updates arrive while one already
        // runs.
        countDownTimer?.cancel()
        countDownTimer = getCountDown(futureInMillisec)
        countDownTimer?.start()
    }

    private fun startTimer() {

        val currentTimeInMillis = java.util.Calendar.getInstance().timeInMillis
        val endTimeInMillis = cartBehaviour?.preferencesCart?.getLong(END_BASKET_DATE_IN_MILLISECONDS_PREFERENCE_KEY, -1L) ?: 0L

        if (currentTimeInMillis <= endTimeInMillis) {
            // An end time 125,500 ms ahead becomes 125 seconds, so the sub-second remainder is
            // dropped.
            val futureInMilliseconds = abs(currentTimeInMillis - endTimeInMillis) / 1000
            startTimer(futureInMilliseconds)
        }
    }

    private fun getCountDown(millisInFuture: Long): CountDownTimer {

        // The total is read once when the timer is built, and every tick re-sends that same value.
        val productsTotal: Int? = cartBehaviour?.preferencesCart?.getInt(BASKET_PRODUCTS_TOTAL_PREFERENCE_KEY, -1)

        return object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isCountDownTimerRuns = true

                val timeLeftFormatted = getTimeLeftToString(millisUntilFinished)
                cartBehaviour?.updateCountDownText(timeLeftFormatted)
                cartBehaviour?.setBasketProductTotal(productsTotal)

                // This compares formatted text, so the dialog appears only when a tick formats
                // exactly to 05:00.
                if (timeLeftFormatted == FIVE_MINUTES_IN_STRING_VALUE) {
                    cartBehaviour?.displayDialogFor(CartDialogType.FIVE_MINUTES_REMAINING)
                }

                Log.d("CartComponent", "RemainingTime in milliseconds $millisUntilFinished")
            }

            // clear() cancels this timer, removes the stored end time and count, hides the timer
            // and removes the alarm before the screen is notified.
            override fun onFinish() {
                isCountDownTimerRuns = false
                clear()
                cartBehaviour?.onTimerFinished()
            }
        }
    }

    internal fun getTimeLeftToString(timeLeftInMillis: Long): String {

        // Minutes are taken within the hour. For 3,725,000 ms, 62 minus 60 gives 2 minutes, and
        // 3,725 minus 3,720 gives 5 seconds, so the text is 02:05 and the hour is dropped.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeftInMillis))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis))

        // Without a context, a zero-padded minutes:seconds pattern is used.
        return String.format(cartBehaviour?.getContext()?.getString(R.string.text_cart_timer) ?: "%1\$02d:%2\$02d", minutes, seconds)
    }

    companion object {

        private const val BASKET_PRODUCTS_TOTAL_PREFERENCE_KEY = "BASKET_PRODUCTS_TOTAL_PREFERENCE_KEY"
        private const val END_BASKET_DATE_IN_MILLISECONDS_PREFERENCE_KEY = "END_BASKET_DATE_IN_MILLISECONDS_PREFERENCE_KEY"

        private const val FIVE_MINUTES_IN_STRING_VALUE = "05:00"
        /**
         * Five minutes is 5 × 60 × 1,000 ms.
         */
        private const val FIVE_MINUTES_IN_MILLISECONDS = 300000L

        // Feature flag: use true to enable a circular timer view.
        val isCircularTimerViewEnabled = false

        @Volatile
        private var instance: CartComponent? = null

        fun getInstance(): CartComponent {

            return instance ?: synchronized(this) {

                instance ?: CartComponent().also {
                    instance = it
                }
            }
        }
    }
}
