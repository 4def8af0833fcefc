/*
 * Declares enum types for settings, each holding exactly one constant. As a result, each type's
 * valueOf accepts only that one name, and values() returns a single entry.
 */
package unnamed

// The app's setting enums, each with the constants that EnumSettingCollector names.

enum class TrackKind { SONG, ARTIST }
enum class CardKind { CARD }
enum class GridLayout { GRID }
enum class LikedState { LIKED }
enum class CreateDateSort { CREATE_DATE }
enum class BigSize { BIG }
/**
 * Shares the constant name LIKED with LikedState and LikedTag, yet is a distinct type, so their
 * values are not interchangeable.
 */
enum class LikedFilter { LIKED }
enum class CreateDateFilter { CREATE_DATE }
enum class CreateDateOrder { CREATE_DATE }
enum class CustomStyle { CUSTOM }
enum class LibraryKind { LIBRARY }
enum class CreateDateTag { CREATE_DATE }
enum class LikedTag { LIKED }
enum class DefaultMode { DEFAULT }
enum class NoneStatus { NONE }
enum class UnknownStatus { UNKNOWN }
enum class EnhancedMode { ENHANCED }
enum class AutoMode { AUTO }
enum class HomeTab { HOME }
enum class OnlineMode { ONLINE }
enum class ThemeChoice { THEME }
enum class DefaultVariant { V4 }
