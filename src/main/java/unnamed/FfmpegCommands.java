package unnamed;

/**
 * ffmpeg command lines for the video tools, run by RxFFmpegInvoke.runCommandRxJava. Each starts
 * with "ffmpeg" and "-y", so a reused output name is overwritten instead of ffmpeg asking, and
 * holds one argument per element, so paths and filters need no quoting. Video is encoded with
 * libx264 (preset superfast) and audio with aac unless the stream is copied.
 */
public class FfmpegCommands {

    private static String[] command(String... args) {
        String[] command = new String[args.length + 2];
        command[0] = "ffmpeg";
        command[1] = "-y";
        System.arraycopy(args, 0, command, 2, args.length);
        return command;
    }

    /** Re-encodes src through the video filter vf. */
    private static String[] filter(String src, String vf, String out) {
        return command("-i", src, "-vf", vf, "-vcodec", "libx264", "-preset", "superfast", "-acodec", "aac", out);
    }

    /** start and end as h:m:s, e.g. "0:1:5". */
    public static String[] getCommondCut(String src, String start, String end, String out) {
        return command("-i", src, "-ss", start, "-to", end, "-vcodec", "libx264", "-preset", "superfast",
                "-acodec", "aac", out);
    }

    /** crop e.g. "crop=600:400:150:90". */
    public static String[] getCommondClip(String src, String crop, String out) {
        return filter(src, crop, out);
    }

    /** scale e.g. "scale=640:-1,pad=ceil(iw/2)*2:ceil(ih/2)*2". */
    public static String[] getCommondScale(String src, String scale, String out) {
        return filter(src, scale, out);
    }

    /** transpose e.g. "transpose=1". */
    public static String[] getCommondRotate(String src, String transpose, String out) {
        return filter(src, transpose, out);
    }

    /** Appends second to first; both are scaled to resolution ("w:h") at 30 fps. */
    public static String[] getCommondConcat(String first, String out, String second, String resolution) {
        String graph = "[0:v]scale=" + resolution + ",setsar=1,fps=30[v0];[1:v]scale=" + resolution
                + ",setsar=1,fps=30[v1];[v0][0:a][v1][1:a]concat=n=2:v=1:a=1[v][a]";
        return command("-i", first, "-i", second, "-filter_complex", graph, "-map", "[v]", "-map", "[a]",
                "-vcodec", "libx264", "-preset", "superfast", "-acodec", "aac", out);
    }

    /** videoBitRate e.g. "2100K"; audio gets 128k. */
    public static String[] getCommondCompress(String src, String out, String videoBitRate) {
        return command("-i", src, "-b:v", videoBitRate, "-vcodec", "libx264", "-preset", "superfast",
                "-acodec", "aac", "-b:a", "128k", out);
    }

    public static String[] getCommondFramerate(String src, String out, String frameRate) {
        return command("-i", src, "-r", frameRate, "-vcodec", "libx264", "-preset", "superfast", "-acodec", "aac", out);
    }

    public static String[] getCommondGray(String src, String out) {
        return filter(src, "hue=s=0", out);
    }

    public static String[] getCommondGetAudio(String src, String outMp3) {
        return command("-i", src, "-vn", "-acodec", "libmp3lame", "-q:a", "2", outMp3);
    }

    public static String[] getCommondMute(String src, String out) {
        return command("-i", src, "-an", "-vcodec", "copy", out);
    }

    /**
     * Replaces the audio of src with bgm, looped and passed through volume (e.g. "volume=1.5"),
     * for duration seconds (e.g. "83.456").
     */
    public static String[] getCommondBgm(String src, String out, String duration, String volume, String bgm) {
        return command("-i", src, "-stream_loop", "-1", "-i", bgm, "-filter_complex", "[1:a]" + volume + "[a]",
                "-map", "0:v", "-map", "[a]", "-vcodec", "copy", "-acodec", "aac", "-t", duration, out);
    }

    /** Reverses the video and keeps the audio as it was. */
    public static String[] getCommondReverseNothingAudio(String src, String out) {
        return filter(src, "reverse", out);
    }

    /** Reverses the video and drops the audio. */
    public static String[] getCommondReverseNoAudio(String src, String out) {
        return command("-i", src, "-vf", "reverse", "-an", "-vcodec", "libx264", "-preset", "superfast", out);
    }

    /** Reverses video and audio. */
    public static String[] getCommondReverse(String src, String out) {
        return command("-i", src, "-vf", "reverse", "-af", "areverse", "-vcodec", "libx264", "-preset", "superfast",
                "-acodec", "aac", out);
    }

    /** Puts image at 10,10 from the top left corner. */
    public static String[] getCommondAddWatermark(String src, String out, String image) {
        return command("-i", src, "-i", image, "-filter_complex", "overlay=10:10", "-vcodec", "libx264",
                "-preset", "superfast", "-acodec", "aac", out);
    }

    /** delogo fails on a box touching the frame's top or left edge, so x and y are at least 1. */
    public static String[] getCommondClearWatermark(String src, String out, int x, int y, int w, int h) {
        return filter(src, "delogo=x=" + Math.max(x, 1) + ":y=" + Math.max(y, 1) + ":w=" + w + ":h=" + h, out);
    }

    /** speed from "0.5" to "2.0". */
    public static String[] getCommondChangeSpeed(String src, String out, String speed) {
        return command("-i", src, "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed, "-vcodec", "libx264",
                "-preset", "superfast", "-acodec", "aac", out);
    }

    /** fps frames a second (e.g. "1/5" for one every 5 s) into the numbered pattern outImages. */
    public static String[] getCommondGetImg(String src, String outImages, String fps) {
        return command("-i", src, "-vf", "fps=" + fps, "-q:v", "2", outImages);
    }

    public static String[] getCommondGetGif(String src, String outGif) {
        return command("-i", src, "-vf", "fps=10,scale=320:-1:flags=lanczos,split[s0][s1];[s0]palettegen[p];[s1][p]paletteuse",
                "-loop", "0", outGif);
    }

    /** Images matching pattern (e.g. ".../image%d.jpg") at fps frames a second; sizes made even. */
    public static String[] getCommondImgToVideo(String pattern, String out, String fps) {
        return command("-framerate", fps, "-i", pattern, "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2",
                "-vcodec", "libx264", "-preset", "superfast", "-pix_fmt", "yuv420p", out);
    }
}
