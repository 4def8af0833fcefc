// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class ib1(index: Int) : RoleLambda(index, """
    onSurfaceVariant 2025 0h;
    onPrimary 2025 2b 3f 4h;
    onTertiaryFixed 2025 5f 12h;
    onBackground 2025 6c;
    onError 2025 15b 16f 17h;
    outlineVariant 2025 18b 20e 21f 22h;
    onSecondary 2025 19b;
    onTertiaryFixedVariant 2025 26b 27f 28h;
    onSecondaryFixed 2025 29b""")
