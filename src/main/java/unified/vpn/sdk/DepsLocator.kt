/*
 * Process-wide class-to-factory registry: provide runs the factory registered for the exact class
 * with opts, and with none it calls the class's no-argument constructor.
 */
package unified.vpn.sdk

class DepsLocator {
    private val factories = mutableMapOf<Class<*>, (Map<String, Any>) -> Any>()

    fun register(clazz: Class<*>, factory: (Map<String, Any>) -> Any) {
        // A second registration for the same class replaces the first.
        factories[clazz] = factory
    }

    fun <T> provide(clazz: Class<T>, opts: Map<String, Any> = emptyMap()): T =
        clazz.cast(factories[clazz]?.invoke(opts) ?: clazz.getDeclaredConstructor().newInstance())

    companion object {
        private val instance = DepsLocator()

        fun instance() = instance
    }
}
