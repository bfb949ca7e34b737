// Game stand-in.
package net.minecraft;

/**
 * Only three of the game's formatting codes exist here.
 */
public enum ChatFormatting { GRAY, DARK_AQUA, RED }
