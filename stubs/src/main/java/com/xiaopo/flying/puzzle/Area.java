// Stand-in for an area of a PuzzleView layout (com.xiaopo.flying.puzzle, JitPack/jcenter only): a
// convex polygon in layout units (0..1) that a cut splits in two, mapped onto the view's bounds and
// shrunk by the piece padding when drawn.
package com.xiaopo.flying.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class Area {
    private static final float EPS = 1e-6f;
    private final List<PointF> points;

    Area(List<PointF> points) {
        this.points = points;
    }

    static Area square() {
        List<PointF> p = new ArrayList<>();
        p.add(new PointF(0, 0));
        p.add(new PointF(1, 0));
        p.add(new PointF(1, 1));
        p.add(new PointF(0, 1));
        return new Area(p);
    }

    /** The corners in layout units, in order around the area. */
    public List<PointF> getPoints() {
        return points;
    }

    /** The smallest rectangle around the area, in layout units. */
    public RectF getBounds() {
        RectF r = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
        for (PointF p : points) {
            r.set(Math.min(r.left, p.x), Math.min(r.top, p.y), Math.max(r.right, p.x), Math.max(r.bottom, p.y));
        }
        return r;
    }

    /**
     * Splits the area along the line through a and b: [0] the part on the side where the cross
     * product is negative, [1] the other; cut receives the segment of the line inside the area.
     */
    Area[] split(PointF a, PointF b, List<PointF> cut) {
        List<PointF> neg = new ArrayList<>();
        List<PointF> pos = new ArrayList<>();
        int n = points.size();
        for (int i = 0; i < n; i++) {
            PointF p = points.get(i);
            PointF q = points.get((i + 1) % n);
            float sp = side(a, b, p);
            float sq = side(a, b, q);
            if (sp <= EPS) add(neg, p);
            if (sp >= -EPS) add(pos, p);
            if (Math.abs(sp) <= EPS) add(cut, p);
            if ((sp < -EPS && sq > EPS) || (sp > EPS && sq < -EPS)) {
                float t = sp / (sp - sq);
                PointF x = new PointF(p.x + (q.x - p.x) * t, p.y + (q.y - p.y) * t);
                add(neg, x);
                add(pos, x);
                add(cut, x);
            }
        }
        return new Area[]{new Area(neg), new Area(pos)};
    }

    private static void add(List<PointF> list, PointF p) {
        for (PointF o : list) {
            if (Math.abs(o.x - p.x) < EPS && Math.abs(o.y - p.y) < EPS) return;
        }
        list.add(p);
    }

    private static float side(PointF a, PointF b, PointF p) {
        return (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
    }

    /** The corners mapped onto bounds, each edge moved inwards by padding. */
    PointF[] mapped(RectF bounds, float padding) {
        int n = points.size();
        PointF[] m = new PointF[n];
        float cx = 0, cy = 0;
        for (int i = 0; i < n; i++) {
            PointF p = points.get(i);
            m[i] = new PointF(bounds.left + p.x * bounds.width(), bounds.top + p.y * bounds.height());
            cx += m[i].x / n;
            cy += m[i].y / n;
        }
        if (padding == 0) return m;
        // each edge as a point and a direction, moved along its inward normal
        float[][] lines = new float[n][4];
        for (int i = 0; i < n; i++) {
            PointF p = m[i], q = m[(i + 1) % n];
            float dx = q.x - p.x, dy = q.y - p.y, len = (float) Math.hypot(dx, dy);
            float nx = -dy / len, ny = dx / len;
            if (nx * (cx - p.x) + ny * (cy - p.y) < 0) {
                nx = -nx;
                ny = -ny;
            }
            lines[i] = new float[]{p.x + nx * padding, p.y + ny * padding, dx, dy};
        }
        PointF[] out = new PointF[n];
        for (int i = 0; i < n; i++) {
            float[] l1 = lines[(i + n - 1) % n], l2 = lines[i];
            float den = l1[2] * l2[3] - l1[3] * l2[2];
            if (Math.abs(den) < EPS) {
                out[i] = new PointF(l2[0], l2[1]);
                continue;
            }
            float t = ((l2[0] - l1[0]) * l2[3] - (l2[1] - l1[1]) * l2[2]) / den;
            out[i] = new PointF(l1[0] + l1[2] * t, l1[1] + l1[3] * t);
        }
        return out;
    }

    Path path(RectF bounds, float padding) {
        PointF[] m = mapped(bounds, padding);
        Path path = new Path();
        for (int i = 0; i < m.length; i++) {
            if (i == 0) path.moveTo(m[i].x, m[i].y);
            else path.lineTo(m[i].x, m[i].y);
        }
        path.close();
        return path;
    }

    boolean contains(RectF bounds, float x, float y) {
        PointF[] m = mapped(bounds, 0);
        boolean neg = false, pos = false;
        for (int i = 0; i < m.length; i++) {
            float s = side(m[i], m[(i + 1) % m.length], new PointF(x, y));
            if (s < 0) neg = true;
            if (s > 0) pos = true;
        }
        return !(neg && pos);
    }
}
