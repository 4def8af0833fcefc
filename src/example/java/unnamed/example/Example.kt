package unnamed.example

import java.io.File
import unnamed.LibraryDatabase

fun main() {
    val file = File.createTempFile("library", ".db").apply { delete(); deleteOnExit() }
    val db = LibraryDatabase.open(file.path)
    artistsExample(db.dao)
    db.close()
}
