/*
 * Draws GUI sprites with the older texture layout: ping icons whose id starts with "icon/ping_"
 * are cut from one 8-pixel row of the icons sheet, and the listed panel sprites are drawn as
 * nine-slice pieces from their own textures, each with a fixed size and corner width. Blending is
 * switched on before either path draws.
 */
package com.chaos.tablist.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public final class LegacyGui {
    private LegacyGui() {}

    public static void blitSprite(GuiGraphics guiGraphics, ResourceLocation spriteId, int x, int y, int width, int height) {
        RenderSystem.enableBlend();
        // Ping sprites map onto rows of the old icons sheet.
        if (spriteId.m_135827_().equals("minecraft") && spriteId.m_135815_().startsWith("icon/ping_")) {
            String pingName = spriteId.m_135815_().substring("icon/ping_".length());
            // An "unknown" suffix picks row 5 and a number n picks row 5 - n, so ping_3 draws from
            // v = 176 + 2 * 8 = 192; any other suffix makes parseInt throw.
            int row = pingName.equals("unknown") ? 5 : 5 - Integer.parseInt(pingName);
            guiGraphics.m_280218_(new ResourceLocation("textures/gui/icons.png"), x, y, 0, 176 + row * 8, 10, 8);
            return;
        }
        int textureWidth;
        int textureHeight;
        int slice;
        // Each case gives the whole texture size and the corner width in pixels; any other path
        // throws, so a new sprite needs its own case here.
        switch (spriteId.m_135815_()) {
            case "button", "button_disabled", "button_hover", "button_selected" -> {
                textureWidth = 20;
                textureHeight = 20;
                slice = 3;
            }
            case "cell", "inset" -> {
                textureWidth = 16;
                textureHeight = 16;
                slice = 2;
            }
            case "header" -> {
                textureWidth = 16;
                textureHeight = 14;
                slice = 3;
            }
            case "panel" -> {
                textureWidth = 48;
                textureHeight = 48;
                slice = 8;
            }
            default -> throw new IllegalArgumentException("Unknown GUI sprite " + spriteId);
        }
        ResourceLocation texture = new ResourceLocation(spriteId.m_135827_(), "textures/gui/sprites/" + spriteId.m_135815_() + ".png");
        // Nine-slice: corners keep their size, edges and centre are stretched.
        int clampedSlice = Math.min(slice, width / 2);
        int clampedVerticalSlice = Math.min(slice, height / 2);
        int[] destinationX = {x, x + clampedSlice, x + width - clampedSlice};
        int[] destinationY = {y, y + clampedVerticalSlice, y + height - clampedVerticalSlice};
        int[] destinationWidth = {clampedSlice, width - 2 * clampedSlice, clampedSlice};
        int[] destinationHeight = {clampedVerticalSlice, height - 2 * clampedVerticalSlice, clampedVerticalSlice};
        // Source pieces keep the full corner size even when the destination corners were clamped.
        int[] sourceX = {0, slice, textureWidth - slice};
        int[] sourceY = {0, slice, textureHeight - slice};
        int[] sourceWidth = {slice, textureWidth - 2 * slice, slice};
        int[] sourceHeight = {slice, textureHeight - 2 * slice, slice};
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < 3; row++) {
                // Pieces of zero width or height, like that middle row, are skipped.
                if (destinationWidth[column] > 0 && destinationHeight[row] > 0) {
                    guiGraphics.m_280411_(texture, destinationX[column], destinationY[row], destinationWidth[column], destinationHeight[row], sourceX[column], sourceY[row], sourceWidth[column], sourceHeight[row], textureWidth, textureHeight);
                }
            }
        }
    }
}
