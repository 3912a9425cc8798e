// Stand-in for the game's BufferBuilder: counts the vertices it is given; nothing is drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {
    private int vertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices = 0; }

    @Override public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { return this; }

    @Override public VertexConsumer m_85950_(float red, float green, float blue, float alpha) { return this; }

    @Override public void m_5752_() { vertices++; }

    public int vertices() { return vertices; }
}
