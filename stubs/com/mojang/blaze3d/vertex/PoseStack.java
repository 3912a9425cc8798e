// Stand-in for the game's PoseStack: a stack of transforms, so recorded positions are on screen.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public record Pose(Matrix4f m_252922_) {
    }

    public PoseStack() {
        stack.push(new Pose(new Matrix4f()));
    }

    public void m_85836_() { stack.push(new Pose(new Matrix4f(stack.peek().m_252922_()))); }

    public void m_85849_() { stack.pop(); }

    public void m_252880_(float x, float y, float z) { stack.peek().m_252922_().translate(x, y, z); }

    public void m_85841_(float x, float y, float z) { stack.peek().m_252922_().scale(x, y, z); }

    public Pose m_85850_() { return stack.peek(); }
}
