package com.quabemex.pathparser;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of SVG path data; parsing and drawing are handed on to androidx.core's PathParser.
 */
public class PathDataNode {

    private final PathParser.PathDataNode node;

    private PathDataNode(PathParser.PathDataNode node) {
        this.node = node;
    }

    public static PathDataNode[] createNodesFromPathData(String pathData) {
        PathParser.PathDataNode[] parsed = PathParser.createNodesFromPathData(pathData);
        PathDataNode[] nodes = new PathDataNode[parsed.length];
        for (int i = 0; i < parsed.length; i++) {
            nodes[i] = new PathDataNode(parsed[i]);
        }
        return nodes;
    }

    /**
     * Appends the commands to the path.
     */
    public static void nodesToPath(PathDataNode[] nodes, Path path) {
        PathParser.PathDataNode[] parsed = new PathParser.PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            parsed[i] = nodes[i].node;
        }
        PathParser.PathDataNode.nodesToPath(parsed, path);
    }
}
