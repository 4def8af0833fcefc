package unnamed.example

import java.nio.file.Files

/** Uses the library as a caller would; each part prints what it reads back. */
fun main() {
    val dir = Files.createTempDirectory("music-example").toFile()
    settingsExample(dir)
    val db = openLibrary()
    libraryExample(db.dao)
    editsExample(db.dao)
    browseExample(db.dao)
    historyExample(db.dao)
    artistsExample(db.dao)
    db.close()
    coloursExample()
}
