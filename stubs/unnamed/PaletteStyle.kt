// Plain stand-in for materialkolor's PaletteStyle: its nine styles in the order buildColorScheme's switches read.
package unnamed

enum class PaletteStyle { TonalSpot, Neutral, Vibrant, Expressive, Rainbow, FruitSalad, Monochrome, Fidelity, Content }
