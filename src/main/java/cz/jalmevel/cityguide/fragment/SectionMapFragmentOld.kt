package cz.jalmevel.cityguide.fragment

/**
 * The older map component, which c.useOldMapComponent chooses: it takes the same data, and here it
 * is the same screen.
 */
typealias SectionMapFragmentOld = SectionMapFragment
