package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.widgets.BasicButtonWidget
import cz.jalmevel.cityguide.widgets.SlideWidget

// Setter-style access to the Kotlin properties of BasicButtonWidget and SlideWidget, in the form
// the detail, the e-shop profile and the ticket detail call them.

fun BasicButtonWidget.setIconUrl(iconUrl: String?) { this.iconUrl = iconUrl }

/**
 * A null tint, text colour or icon url is passed on to the widget as null.
 */
fun BasicButtonWidget.setTintColor(tintColor: Int?) { this.tintColor = tintColor }

fun BasicButtonWidget.setHideArrow(hideArrow: Boolean) { this.hideArrow = hideArrow }

fun BasicButtonWidget.setTextColor(textColor: Int?) { this.textColor = textColor }

/**
 * Takes a non-null title, unlike the other setters here.
 */
fun BasicButtonWidget.setTitle(title: String) { this.title = title }

fun SlideWidget.setHeightPx(px: Int) { heightPx = px }

fun SlideWidget.setCornerRadiusPx(px: Float) { cornerRadiusPx = px }

fun SlideWidget.setSpaceBetwenImagesPx(px: Int) { spaceBetwenImagesPx = px }
