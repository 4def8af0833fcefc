// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class db1(index: Int) : RoleLambda(index, """
    onTertiaryFixed 2021 0f 2g 3h;
    onTertiary 2021 4b 5c 6f 7h;
    onSurfaceVariant 2021 8b 9c 10h;
    onPrimaryFixed 2021 11b 13c 14f 15g 16h;
    outlineVariant 2021 21b 22c 24h;
    scrim 2021 23c;
    surfaceContainerLowest 2021 25b 26c""")
