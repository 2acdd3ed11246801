package cz.jalmevel.cityguide.fragment

/**
 * The video screen under its older name: the same screen as Video2Fragment.
 */
typealias VideoFragment = Video2Fragment
