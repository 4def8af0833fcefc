package unnamed.example

fun main() = coloursExample()
