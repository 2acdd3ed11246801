/*
 * Uses every default from BasePreparatorClientConfig with no overrides.
 */
package cz.jalmevel.et_preparator

class DefaultClientConfig(): BasePreparatorClientConfig() {
}
