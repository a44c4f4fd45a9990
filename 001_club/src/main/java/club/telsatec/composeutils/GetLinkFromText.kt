package club.telsatec.composeutils

fun getLinkFromText(string: String): String {
    var str = ""
    var index = string.indexOf("http://")
    if (index == -1) {
        index = string.indexOf("https://")
    }
    if (index != -1) {
        var space = string.indexOf(' ', index)
        // With no following space, the link runs to the end of the string.
        if (space == -1) {
            space = string.length
        }
        str = string.substring(index, space)
    }
    return str
}
