/*
 * Declares an empty subclass of TabView that adds no members.
 */
package com.vallenix.android.ui.tablayout

class TabLayoutViewUtilConfigSelectedTextStyleCreateTabViewClosure1x1 : TabView()
