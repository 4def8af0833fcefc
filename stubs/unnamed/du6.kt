// Plain stand-in for materialkolor's PaletteStyle: its nine styles in the order buildColorScheme's switches read.
package unnamed

enum class du6 { TonalSpot, Neutral, Vibrant, Expressive, Rainbow, FruitSalad, Monochrome, Fidelity, Content }
