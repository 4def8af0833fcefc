// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class nb1(index: Int) : RoleLambda(index, """
    onPrimaryFixed 2025 2b 3f 4h;
    surfaceContainerLow 2025 5b 6c 7e;
    onSecondaryFixedVariant 2025 13b 14f 15h;
    onErrorContainer 2025 16b 17f 18h;
    outline 2025 23b 24e 25f 26h""")
