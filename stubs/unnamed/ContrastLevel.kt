// Plain stand-in for Material 3's contrast level: value 0 normal and 1 high.
package unnamed

class ContrastLevel(@JvmField val value: Double) {
    companion object {
        @JvmField val Normal = ContrastLevel(0.0)
        @JvmField val High = ContrastLevel(1.0)
    }
}
