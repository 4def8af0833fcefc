// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class cb1(index: Int) : RoleLambda(index, """
    surfaceContainerLow 2021 5b 6c;
    onTertiaryFixedVariant 2021 13b 14c 15f 16g 17h;
    onTertiaryContainer 2021 18b 19c 20f 21h;
    onErrorContainer 2021 22b 23c 24f 25h;
    onTertiaryFixed 2021 28b 29c""")
