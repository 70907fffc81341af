package com.garvezo.android.ui.presentation.expressCheckout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout personnalisé exposant un listener d'interception et un callback de toucher.
 */
class TouchAwareContainer : FrameLayout {
    
    // Callback de toucher, ne fait rien par défaut
    var onTouchEventLambda: () -> Unit = {}
    
    // Listener pour la gestion de l'interception
    var interceptListener: InterceptListener? = null
    
    // Interface pour le listener d'interception
    interface InterceptListener {
        fun shouldIntercept(): Boolean
    }
    
    // Constructeurs
    constructor(context: Context) : super(context)
    
    /**
     * The constructors mirror FrameLayout's so the view can be created in code or inflated from
     * XML with attributes and a default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
        : super(context, attrs, defStyleAttr)
    
    /**
     * FrameLayout only offers this four-argument form from API 21.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) 
        : super(context, attrs, defStyleAttr, defStyleRes)
}
