package com.garvezo.android.services
