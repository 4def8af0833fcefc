// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class fb1(index: Int) : RoleLambda(index, """
    inverseOnSurface 2021 0b 1c 2f 3h;
    surfaceVariant 2021 4c;
    onPrimary 2021 8b 9c 10f 11h;
    surfaceContainer 2021 12b 13c;
    surfaceTint 2021 14b 24c;
    outline 2021 15b 16c 17h;
    onSecondaryContainer 2021 25b 26c 27f 28h;
    inversePrimary 2021 29b""")
