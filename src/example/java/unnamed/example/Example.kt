package unnamed.example

import java.nio.file.Files
import unnamed.LibraryDatabase

fun main() {
    val db = LibraryDatabase.open(Files.createTempDirectory("library").resolve("library.db").toString())
    historyExample(db.dao)
    db.close()
}
