// Stand-in for Glide's EngineJobListener / ResourceListener: told when a job or resource is done.
package app.work;

public interface WorkSetting {
}
