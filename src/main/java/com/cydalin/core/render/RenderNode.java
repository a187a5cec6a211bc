package com.cydalin.core.render;

/**
 * One render request handed to the renderer (RenderManager.requestRender).
 */
public class RenderNode {
}
