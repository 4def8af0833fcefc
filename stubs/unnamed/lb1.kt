// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class lb1(index: Int) : RoleLambda(index, """
    surfaceContainerLowest 2025 4b 5c;
    inverseOnSurface 2025 6b 7f 8h;
    onSecondaryContainer 2025 9b 10f 11h;
    onTertiaryContainer 2025 15b 16f 17h;
    surfaceContainer 2025 25b 26c 27e""")
