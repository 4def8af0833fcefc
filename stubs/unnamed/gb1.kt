// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class gb1(index: Int) : RoleLambda(index, """
    inversePrimary 2021 0c 1f 2h;
    onSecondary 2021 3b 5c 6f 7h;
    onTertiary 2025 17b 18f 19h;
    onPrimaryContainer 2025 20b 21f 22h;
    onPrimaryFixedVariant 2025 23b 24f 25h;
    onTertiaryFixed 2025 26b;
    onSurfaceVariant 2025 27b 28e 29f""")
