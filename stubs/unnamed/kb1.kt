// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class kb1(index: Int) : RoleLambda(index, """
    onSecondary 2025 0f 8h;
    onSecondaryFixed 2025 1f 2h;
    inversePrimary 2025 25b 26c 27f 28h""")
