// Adapter over material-color-utilities' role definitions: R8-merged lambdas, each index one field of one role.
package unnamed

class eb1(index: Int) : RoleLambda(index, """
    onSecondaryFixed 2021 2b 4c 5f 6g 7h;
    onError 2021 8b 9c 10f 11h;
    onBackground 2021 19b 20c 21f 22h;
    surfaceVariant 2021 23b;
    onPrimaryContainer 2021 24b 25c 26f 27h""")
