/*
 * Names the animation style each StoryScene selects; values carry no data.
 */
package com.example.domain.model

enum class SceneAnimationType {
    WELCOME,
    LIGHT_DAWN,
    SKY_WATERS,
    EARTH_PLANTS,
    SUN_MOON_STARS,
    FISH_BIRDS,
    ANIMALS_HUMANS,
    REST_SUNSET,
    FAREWELL_CELEBRATION
}
