/*
 * An empty class whose companion object has no members.
 */
package cz.jalmevel.cityguide.preparator

class ClearHelper
{
    companion object {

    }

}
