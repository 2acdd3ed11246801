/*
 * A DetailFragment whose showShare property is overridden to false.
 */
package cz.jalmevel.cityguide.fragment

open class NoShareDetailFragment : DetailFragment() {
    override val showShare = false
}
