/*
 * Empty payload whose arrival tells the client that the server runs this mod. The record has no
 * components, and CODEC is built from one shared instance.
 */
package dev.obtavex.network;

import dev.obtavex.ObtaVex;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ServerInstalledPayload() implements class_8710 {
    /**
     * The id is MOD_ID plus server_installed, and both the server registration and the client
     * receiver use this same TYPE.
     */
    public static final class_8710.class_9154<ServerInstalledPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(ObtaVex.MOD_ID, "server_installed"));
    public static final class_9139<class_2540, ServerInstalledPayload> CODEC = class_9139.method_56431(new ServerInstalledPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
