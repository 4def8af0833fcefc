// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class o01(index: Int) : RoleLambda(index, """
    scrim 2021 11b;
    onSecondaryFixedVariant 2021 17b 18c 19f 20g 22h;
    onPrimaryFixedVariant 2021 23b 24c 25f 26g 27h""")
