package com.eltevio.dgc.entity.event;

/**
 * A post attachment download has changed state.
 */
public class FileDownloadEvent {
}
