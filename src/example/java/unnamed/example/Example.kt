package unnamed.example

fun main() {
    val db = openLibrary()
    libraryExample(db.dao)
    db.close()
}
