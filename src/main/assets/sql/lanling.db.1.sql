-- Version 1 of lanling.db: each user's stored settings (entity.UserConfig).
CREATE TABLE `user_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` VARCHAR, `k` VARCHAR, `v` VARCHAR, UNIQUE (`uid`, `k`));
CREATE INDEX `user_config_uid_idx` ON `user_config` (`uid`);
