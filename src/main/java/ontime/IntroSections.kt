package ontime

/** The pages of the intro. */
enum class IntroSections { Favorites, Nearby, Lines, Search }
